function list = varptmset(varargin)
%VARPTMSET Make a variable modification.
%   LIST = VARPTMSET(LIST, 'residue', R, 'mod', M, 'pos', P) appends modification M on amino
%   acids R ('X': any) at positions P (0: any) to LIST, if given.
list = [];
if ~ischar(varargin{1}), list = varargin{1}; varargin(1) = []; end
list = [list; nvpairs(struct('residue', '', 'mod', '', 'pos', 0), varargin)];
